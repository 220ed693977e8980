package app.routing;

/**
 * A cell that can be selected.
 */
public interface SelectableItem
{
	boolean isSelected();
}
