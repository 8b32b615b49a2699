/*
 * Narrows the holder that b() returns to f_2; everything else is the parent's behaviour.
 */
package v3;

import android.app.Activity;

/** Another name of v3.ActivityComponentManager. */
public class a_2 extends ActivityComponentManager {
    public a_2(Activity activity) {
        super(activity);
    }

    @Override
    public f_2 b() {
        return (f_2) super.b();
    }
}
