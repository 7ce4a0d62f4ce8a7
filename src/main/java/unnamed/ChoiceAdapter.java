package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter where one item is picked: a tap marks the item and reports it. */
public abstract class ChoiceAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected int selected = -1;

    /** Called with the picked position after the list has been redrawn. */
    protected abstract void onChosen(int position);

    /** Makes the holder's view pick its item on a tap. */
    protected void bindChoice(VH holder) {
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAdapterPosition();
            if (pos < 0) return;
            int old = selected;
            selected = pos;
            notifyItemChanged(old);
            notifyItemChanged(pos);
            onChosen(pos);
        });
    }
}
