package Actions;

/**
 * The parameters of an action, as the runtime hands them to an extension's action(). Neither
 * extension has actions, so it holds nothing.
 */
public class CActExtension
{
}
