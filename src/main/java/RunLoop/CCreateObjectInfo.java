package RunLoop;

/**
 * What the runtime knows of an object when it creates it, handed to createRunObject(). Neither
 * extension reads it, so it holds nothing.
 */
public class CCreateObjectInfo
{
}
