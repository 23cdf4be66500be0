/*
 * Forwards each view click to one shared Listener, tagged with the source id fixed at
 * construction, so one listener can tell several click sources apart by that id.
 */
package com.tallevo.kbz.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener ;

    final int mSourceId ;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callerView) {
        mListener._internalCallbackOnClick(mSourceId, callerView);
    }

    // Listener for callback
    public interface Listener {

        void  _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) ;
    }
}
