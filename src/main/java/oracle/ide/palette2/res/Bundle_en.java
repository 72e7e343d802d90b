package oracle.ide.palette2.res;

/**
 * The actual localizable content for the resource bundle "Bundle",
 * for the locale "en".
 */
public class Bundle_en extends Bundle
{
}
