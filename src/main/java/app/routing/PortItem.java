package app.routing;

/**
 * A port of a node view, selected on its own.
 */
public class PortItem implements SelectableItem
{
	private final Settings owner;

	private boolean selected;

	public PortItem(Settings owner)
	{
		this.owner = owner;
	}

	public Settings getOwner()
	{
		return owner;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
}
