package x3;

/** Another name of x3.GeneratedComponentManager. */
public interface b_2 extends GeneratedComponentManager {
}
