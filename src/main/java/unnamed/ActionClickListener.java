package unnamed;

import android.view.View;

import com.dorvetor.lockscreenpasscode.language.LanguageActivity;

/**
 * Click actions merged into one class; the id picks the action.
 * 3: the language screen's back arrow, which leaves the screen as system Back does.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final Object owner;
    private final int id;

    public ActionClickListener(Object owner, int id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 3:
                ((LanguageActivity) owner).onBackNavigate();
                break;
            default:
                break;
        }
    }
}
