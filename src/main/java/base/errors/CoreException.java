package base.errors;

/**
 * Unchecked failure of the core helpers.
 */
public class CoreException extends RuntimeException
{
}
