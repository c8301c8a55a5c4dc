package unnamed;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * AndroidX's contract that starts an activity and hands back its result code and data.
 */
public final class StartForResultContract extends ActivityResultContracts.StartActivityForResult {
}
