package unnamed;

/** A built guide: show it, dismiss it. */
public interface GuideDialogHandle {
    void show();

    void dismiss();
}
