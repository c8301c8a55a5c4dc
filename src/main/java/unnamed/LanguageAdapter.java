/*
 * Lists the language rows as radio buttons and keeps one selected code; a tap hands the row's item
 * to LanguageClickCallback, which sets the selection back here, and the rebind then checks the
 * rows whose code matches. selectedPosition lets the screen scroll to that row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.lockscreenpasscode.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the language screen; the row whose code is the selection is checked.
 */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.Holder> {
    /**
     * The screen fills this list from outside; call refresh after changing it so the list redraws.
     */
    public final List<LanguageItem> items = new ArrayList<>();
    private final LanguageClickCallback callback;
    /**
     * Starts empty, which matches the system-default row (code "") until a language is set.
     */
    private String selectedLanguage = "";

    public LanguageAdapter(LanguageClickCallback callback) {
        this.callback = callback;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    public final void setSelectedLanguage(String code) {
        selectedLanguage = code;
        notifyDataSetChanged();
    }

    /**
     * Falls back to 0, the first row, when no code matches, for example an unknown saved code.
     */
    public final int selectedPosition() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).code.equals(selectedLanguage)) return i;
        }
        return 0;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((RadioButton) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LanguageItem item = items.get(position);
        holder.row.setText(item.name);
        holder.row.setChecked(item.code.equals(selectedLanguage));
        holder.row.setOnClickListener((View v) -> callback.onClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final RadioButton row;

        Holder(RadioButton row) {
            super(row);
            this.row = row;
        }
    }
}
