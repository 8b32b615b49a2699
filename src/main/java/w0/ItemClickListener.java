package w0;

/**
 * Reports a tap on a list row by its position.
 */
public interface ItemClickListener {
    void onClickItem(int position);
}
