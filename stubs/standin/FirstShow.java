// Helper of the ad stand-ins in stubs/: runs an ad's "shown" callback once, when its view is first attached to a window.
package standin;

import android.view.View;

public final class FirstShow {
    public static void onFirstAttach(View view, Runnable shown) {
        if (view.isAttachedToWindow()) {
            shown.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                shown.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
