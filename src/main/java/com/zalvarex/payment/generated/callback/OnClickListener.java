package com.zalvarex.payment.generated.callback;

/**
 * Forwards each click to the shared handler along with the position fixed at construction, so one
 * handler can serve many views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final ClickHandler handler;
    public final int position;

    public OnClickListener(ClickHandler clickHandler, int position) {
        this.handler = clickHandler;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View divide) {
        this.handler.onViewClicked( position, divide);
    }

    public interface ClickHandler {
        void onViewClicked(int position1, android.view.View divide);
    }
}
