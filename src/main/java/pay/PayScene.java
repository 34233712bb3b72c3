package pay;

/** Payment scenes; value is the code sent as payScene / bizCode. */
public enum PayScene {
    SU_TONG("SU_TONG");

    public final String value;

    PayScene(String value) {
        this.value = value;
    }
}
