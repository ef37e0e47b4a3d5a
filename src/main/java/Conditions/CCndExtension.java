package Conditions;

/**
 * The parameters of a condition, as the runtime hands them to an extension's condition().
 * Neither extension has conditions, so it holds nothing.
 */
public class CCndExtension
{
}
