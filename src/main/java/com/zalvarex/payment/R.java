package com.zalvarex.payment;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int bankcard_bg_color = 2131099721;
        public static final int bankcard_btn_light = 2131099722;

        private color() {
        }
    }

    public static final class drawable {
        public static final int adv_bg_checkbox_mark_true_bg = 2131230840;
        public static final int bankcard_border_rect_red = 2131231221;
        public static final int bankcard_selector_btn_bg = 2131231222;
        public static final int bankcard_selectr_pay_icon = 2131231223;
        public static final int bankcard_shape_dialog_cancel_vip_btn = 2131231224;
        public static final int bankcard_shape_rect_light_r50 = 2131231225;
        public static final int ic_launcher_background = 2131232790;
        public static final int ic_launcher_foreground = 2131232791;
        public static final int icon_bank_test = 2131232821;
        public static final int selector_checkbox_mark_bg = 2131233600;
        public static final int shape_ovl_white = 2131233646;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btnCancel = 2131361987;
        public static final int btnContinue = 2131361994;
        public static final int btnGetCode = 2131362001;
        public static final int btnPay = 2131362016;
        public static final int btnSign = 2131362029;
        public static final int btn_back = 2131362037;
        public static final int card_bank = 2131362069;
        public static final int cbAgreement = 2131362072;
        public static final int cons_detail = 2131362140;
        public static final int const_card = 2131362141;
        public static final int constrain_add_card = 2131362142;
        public static final int etBankNo = 2131362269;
        public static final int etBankUserID = 2131362270;
        public static final int etBankUserName = 2131362271;
        public static final int etCode = 2131362272;
        public static final int etPhone = 2131362279;
        public static final int hold_bank = 2131362421;
        public static final int iv_add = 2131362645;
        public static final int iv_bank = 2131362647;
        public static final int iv_more = 2131362667;
        public static final int iv_sel = 2131362671;
        public static final int lin_amount = 2131362866;
        public static final int lin_card = 2131362867;
        public static final int llBank = 2131362880;
        public static final int llDialog = 2131362890;
        public static final int rbtnIsSelfFalse = 2131363384;
        public static final int rbtnIsSelfTrue = 2131363385;
        public static final int rgIsSelf = 2131363415;
        public static final int rl_head = 2131363451;
        public static final int rvData = 2131363470;
        public static final int rvPayType = 2131363492;
        public static final int tvAmount = 2131363796;
        public static final int tvBank = 2131363806;
        public static final int tvBankNo = 2131363807;
        public static final int tvBankText = 2131363808;
        public static final int tvCode = 2131363823;
        public static final int tvLicensePlate = 2131363916;
        public static final int tvText = 2131364061;
        public static final int tv_Rate = 2131364120;
        public static final int tv_add = 2131364124;
        public static final int tv_agreement = 2131364125;
        public static final int tv_bank_name = 2131364128;
        public static final int tv_bank_type = 2131364129;
        public static final int tv_bot_tip = 2131364130;
        public static final int tv_card_num = 2131364133;
        public static final int tv_card_type = 2131364134;
        public static final int tv_num = 2131364160;
        public static final int tv_rate = 2131364163;
        public static final int tv_tips = 2131364180;
        public static final int tv_top_tip = 2131364192;
        public static final int unBind = 2131364211;
        public static final int viewBankUser = 2131364231;

        private id() {
        }
    }

    public static final class layout {
        public static final int bankcard_activity_add_bank_card = 2131558495;
        public static final int bankcard_activity_bank_card_detail = 2131558496;
        public static final int bankcard_activity_bank_card_manage = 2131558497;
        public static final int bankcard_activity_bankcard_pay = 2131558498;
        public static final int bankcard_activity_cashier = 2131558499;
        public static final int bankcard_add_bankcard_result = 2131558500;
        public static final int bankcard_dialog_cancel_vip = 2131558501;
        public static final int bankcard_item_bank_card = 2131558502;
        public static final int bankcard_item_bank_type = 2131558503;
        public static final int bankcard_item_pay_type = 2131558504;
        public static final int bankcard_withholding_bank = 2131558505;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int bankcard_icon_add_black = 2131755008;
        public static final int bankcard_icon_bind_card = 2131755009;
        public static final int bankcard_icon_more_black = 2131755010;
        public static final int bankcard_image_cancal_vip_dialog = 2131755011;
        public static final int bankcard_image_cancal_vip_scenic_dialog = 2131755012;
        public static final int ic_launcher = 2131755025;
        public static final int ic_launcher_round = 2131755028;
        public static final int image_fail = 2131755113;
        public static final int image_sucess = 2131755125;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int bankcard_bankcard_pay_agreement = 2131886132;
        public static final int str_remove_black_method_1 = 2131886678;
        public static final int str_remove_black_method_2 = 2131886679;
        public static final int str_remove_black_method_3 = 2131886680;
        public static final int str_remove_black_method_4 = 2131886681;

        private string() {
        }
    }
}
