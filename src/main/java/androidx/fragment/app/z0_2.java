package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * One ActivityResultContract for several kinds of result, chosen by number: 1 GetContent (input a
 * MIME type, output a Uri), 5 RequestPermission (a permission, a Boolean), 6
 * StartActivityForResult (an Intent, an ActivityResult), 8 TakePicture (a Uri, a Boolean). Each
 * delegates to the AndroidX contract of that name.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class z0_2 extends ActivityResultContract<Object, Object> {
    private final ActivityResultContract contract;

    public z0_2(int kind) {
        switch (kind) {
            case 1:
                contract = new ActivityResultContracts.GetContent();
                break;
            case 5:
                contract = new ActivityResultContracts.RequestPermission();
                break;
            case 6:
                contract = new ActivityResultContracts.StartActivityForResult();
                break;
            case 8:
                contract = new ActivityResultContracts.TakePicture();
                break;
            default:
                throw new IllegalArgumentException("No contract " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contract.createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
