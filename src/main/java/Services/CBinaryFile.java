package Services;

/**
 * An extension's stored setup data, handed to createRunObject(). Neither extension stores any,
 * so it holds nothing.
 */
public class CBinaryFile
{
}
