package unnamed;

/**
 * Another name of ViewBindingBase, the one view-binding type; it adds nothing.
 */
public interface ScreenBinding extends ViewBindingBase {
}
