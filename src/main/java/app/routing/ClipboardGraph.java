package app.routing;

/**
 * A graph copied to a clipboard.
 */
class ClipboardGraph extends EditAction
{
}
