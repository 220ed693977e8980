package app.routing;

/**
 * Marks the constructor of DropTransferHandler that DraggableTree calls.
 */
final class DraggableTreeAccess
{
	private DraggableTreeAccess()
	{
	}
}
