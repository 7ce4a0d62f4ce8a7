package unnamed;

/** Told which filter the user picked in a filter list. */
public interface FilterItemListener {
    void onItemSelected(BitmapSource item, int position);

    void onReset();
}
