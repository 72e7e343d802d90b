/*
 * Stores one user code snippet as a palette item. The text is kept in the item's data under
 * "codeSnippet", and the item's description is derived from that text instead of being stored.
 */
package oracle.ideimpl.palette2;

import oracle.ide.palette2.DefaultPaletteItem;

public class MyComponentsCodeSnippetItem 
	extends DefaultPaletteItem
{

  final static String PROVIDER_ID = MyComponentsPageProvider.class.getName();

  public MyComponentsCodeSnippetItem(String name, String iconUrl, String snippet)
  {
    // The id joins the provider class name, ".", and the name, so renaming a snippet changes its
    // id. updateCodeSnippet changes only the icon and the text, leaving the name and id as they
    // are.
    String itemId = PROVIDER_ID + "." + name;

    setName( name);
    setDescription( PaletteArb.getString( PaletteArb.MY_COMPONENTS_CODESNIPPETS_DESCRIPTION ) );

    setIcon( iconUrl );
    setItemId( itemId);
    setProviderId( PROVIDER_ID );
    setData( "editor", "oracle.jdevimpl.palette.MyComponentsCodeSnippetTransferable" );
    setData( "codeSnippet", snippet );
  }

  public void updateCodeSnippet( String iconUrl, String snippet)
  {
    setIcon( iconUrl );
    setData( "codeSnippet", snippet );

  }
  /**
   * Overrides the description set in the constructor. It returns the first 50 characters of the
   * snippet, followed by "..." when the text is longer. A 60-character text gives 50 characters
   * plus "...", a text of exactly 50 characters gets no ellipsis, and null or empty text gives
   * null.
   */
  @Override
  public String getDescription()
  {
    String snippet = null;
    String text = (String)getData("codeSnippet");
    
    if (text != null)
    {
      boolean appendElipse = false;
      int len = text.length();
      if (len > 0)
      {
        if(len > 50)
        {
          len = 50;
          appendElipse = true;
        }
        snippet = text.substring(0, len);
        if(appendElipse)
          snippet += "...";
      }
    }
    return snippet;
  }
}
