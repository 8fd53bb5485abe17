/*
 * Subclasses must implement onSuccess; onError has a default that only logs the message under the
 * tag ConfigLoader, so overriding it is optional.
 */
package appkit.core.config.callbacks;

import android.util.Log;

/** Result of ConfigLoader.load, delivered on the main thread. */
public abstract class ConfigCallback {
    public void onError(String error) {
        Log.e("ConfigLoader", error);
    }

    public abstract void onSuccess();
}
