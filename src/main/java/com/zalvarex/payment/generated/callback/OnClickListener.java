package com.zalvarex.payment.generated.callback;

/**
 * Forwards each click to the shared handler along with the source id fixed at construction, so one
 * handler can serve many views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    public final ClickHandler handler;
    public final int sourceId;

    public OnClickListener(ClickHandler clickHandler, int sourceId) {
        this.handler = clickHandler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.handler.onViewClicked( sourceId, view);
    }

    public interface ClickHandler {
        void onViewClicked(int sourceId, android.view.View view);
    }
}
