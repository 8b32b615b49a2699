package v3;

/** Another name of v3.SavedStateHandleHolder; the holder every component manager creates. */
public class f_2 extends SavedStateHandleHolder {
}
