package u3;

/** Another name of u3.DefaultViewModelFactories. */
public final class a_2 extends DefaultViewModelFactories {
}
