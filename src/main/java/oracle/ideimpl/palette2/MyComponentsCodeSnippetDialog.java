/*
 * Shows a dialog that either adds a new code snippet to a palette section or edits an existing
 * one: a null item passed to invoke means add, any other value means edit. invoke fills a
 * CodeSnippetPanel, runs the dialog, and listens for vetoable changes while it is open. When a
 * closing event arrives, addSnippet or updateSnippet checks the name, the snippet text and whether
 * the name is already used, ignoring case, in any section of the group. A failed check shows an
 * error and vetoes the close so the user can correct the input. A passed check writes the change
 * through the group's MyComponentsPages.
 */
package oracle.ideimpl.palette2;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.File;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.ceditor.keymap.EditorFactory;
import oracle.ide.dialogs.DialogUtil;
import oracle.ide.help.HelpSystem;
import oracle.ide.net.DefaultURLFilter;
import oracle.ide.net.URLChooser;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLTextField;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteSection;
import oracle.ide.palette2.res.Bundle;
import oracle.ide.resource.IdeIcons;
import oracle.ide.util.GraphicsUtils;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;
import oracle.javatools.editor.BasicEditorPane;

public class MyComponentsCodeSnippetDialog
  implements VetoableChangeListener
{
  /**
   * Both are created anew by each call to invoke. The validation methods read the panel and use
   * the dialog as the parent of their error messages.
   */
  private JEWTDialog   _dlg;
  private CodeSnippetPanel _panel = null;

  /**
   * These are set by invoke and read later by the validation methods. A null paletteItem selects
   * add mode throughout.
   */
  private MyComponentsGroup paletteGroup;
  private MyComponentsCodeSnippetItem paletteItem;
  private String sectionName;

  public MyComponentsCodeSnippetDialog()
  {
  }

  /**
   * snippetText is used only in add mode, to prefill the editor. In edit mode the text comes from
   * the item's "codeSnippet" data. The fields are assigned first because vetoableChange depends on
   * them once the dialog runs.
   */
  public boolean invoke(MyComponentsGroup group, String sectionName, MyComponentsCodeSnippetItem item, String snippetText)
  {
    paletteGroup = group;
    paletteItem = item;
    this.sectionName = sectionName;

    // create panel
    _panel = new CodeSnippetPanel();

    // initialize panel
    String caption;
    if( paletteItem == null )
    {
      caption = PaletteArb.getString( PaletteArb.CODE_SNIPPET_ADDCAPTION );
      // Passing null makes setIconUrl fall back to the default icon string from IdeIcons, so a new
      // snippet starts with a preview.
      _panel.setIconUrl(null);
      if (snippetText != null)
      {
        _panel.setSnippet(snippetText);
      }
    }
    else
    {
      caption = PaletteArb.getString( PaletteArb.CODE_SNIPPET_UPDATECAPTION );

      _panel.setName( paletteItem.getName() );
      _panel.setIconUrl(paletteItem.getIconURL());
      _panel.setSnippet((String)paletteItem.getData("codeSnippet"));
    }

    _dlg = new JEWTDialog( Ide.getMainWindow(),
                           caption,
                           7 );
    _dlg.setContent( _panel );
    _dlg.setPreferredSize( new Dimension(500, 300) );
    // The listener must be registered before runDialog so that closing events reach vetoableChange
    // while the dialog is showing.
    _dlg.addVetoableChangeListener( this );
    HelpSystem.getHelpSystem().registerTopic((JComponent)(_dlg.getContent()),
                                             "f1_idededitsnippet_html");
    boolean result = _dlg.runDialog();

    // The code continues here only after the dialog has closed, so the listener is detached and
    // the dialog disposed before the result is returned.
    _dlg.removeVetoableChangeListener( this );
    _dlg.dispose();
   
    return result;
  }

  /**
   * Only dialog-closing events are checked. Throwing PropertyVetoException cancels the close and
   * leaves the dialog open with the user's input intact.
   */
  public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException
  {

    if ( JEWTDialog.isDialogClosingEvent( evt ) )
    {
      if( paletteItem == null )
      {

        if( !addSnippet() )
        {
          throw new PropertyVetoException( "no", evt );
        }
      }
      else
      {
        if( !updateSnippet())
        {
          throw new PropertyVetoException( "no", evt );
        }
      }
    }
  }


  /**
   * The checks run in order: blank name, blank snippet, then name already in use. Text made only
   * of whitespace counts as blank. Only the first failure is reported, and focus moves to the
   * field at fault. The name is stored as typed, without trimming.
   */
  private boolean addSnippet()
  {
    boolean canContinue = true;
    String message = "";

    // make sure name not blank
    if (_panel.getName().trim().length() == 0)
    {
      message = PaletteArb.getString(PaletteArb.CODE_SNIPPET_NAME_REQUIRED);
      canContinue = false;
      _panel.getNameFld().requestFocus();
    }
    // make sure snippet not blank
    else if (_panel.getSnippet().trim().length() == 0)
    {
      message = PaletteArb.getString(PaletteArb.CODE_SNIPPET_SNIPPET_REQUIRED);
      canContinue = false;
      _panel.getSnippetFld().requestFocus();
    }
    // check for name uniqueness
    else if ( snippetNameInUse(_panel.getName() ))
    {
      message = PaletteArb.format( PaletteArb.CODE_SNIPPET_NAME_EXISTS, _panel.getName() );
      canContinue = false;
      _panel.getNameFld().requestFocus();
    }
   
    if (!canContinue)
    {
      MessageDialog.error(_dlg, message, Bundle.get("COMPONENT_PALETTE"), null);
      
      return false;
    }

    MyComponentsCodeSnippetItem item = new MyComponentsCodeSnippetItem(_panel.getName(), _panel.getIconUrl(), _panel.getSnippet());

    paletteGroup.getMyComponentsPages().appendCodeSnippet(item, sectionName, true);
    return true;
  }

  
  /**
   * The checks match addSnippet, except that uniqueness is tested only when the name has changed,
   * ignoring case. Otherwise the item would find itself: renaming "Foo" to "FOO" would match its
   * own entry and be rejected.
   */
  private boolean updateSnippet()
  {
    boolean canContinue = true;
    String message = "";

    // make sure name not blank
    if( _panel.getName().trim().length() == 0 )
    {
     message = PaletteArb.getString(PaletteArb.CODE_SNIPPET_NAME_REQUIRED);
     canContinue = false;
      _panel.getNameFld().requestFocus();
    }
    // make sure snippet not blank
    else if (_panel.getSnippet().trim().length() == 0)
    {
      message = PaletteArb.getString(PaletteArb.CODE_SNIPPET_SNIPPET_REQUIRED);
      canContinue = false;
      _panel.getSnippetFld().requestFocus();
    }
    // if name has changed, check for name uniqueness
    else
    {
      String panelName = _panel.getName();
      if( !paletteItem.getName().equalsIgnoreCase(panelName))
      {
        if( snippetNameInUse(_panel.getName() ))
        {
          message = PaletteArb.format( PaletteArb.CODE_SNIPPET_NAME_EXISTS, _panel.getName() );
          canContinue = false;
          _panel.getNameFld().requestFocus();
        }
      }
    }

    if(!canContinue)
    {
      MessageDialog.error(_dlg, message, Bundle.get("COMPONENT_PALETTE"), null);
      return false;
    }

    // a renamed snippet is replaced by a new item; otherwise it is updated in place
    if(!paletteItem.getName().equals(_panel.getName() ))
    {
      // This comparison is case-sensitive, unlike the check above. Renaming "Foo" to "FOO" skips
      // the uniqueness test but still takes this remove-and-append path, which gives the item a
      // new id built from the new name.
      paletteGroup.getMyComponentsPages().removeItem(PaletteArb.MY_COMPONENTS_CODESNIPPETS, paletteItem, sectionName);

      MyComponentsCodeSnippetItem item = new MyComponentsCodeSnippetItem(_panel.getName(), _panel.getIconUrl(), _panel.getSnippet());

      paletteGroup.getMyComponentsPages().appendCodeSnippet(item, sectionName, true);
    }

    else
    {
      // On this path the name in the panel equals the item's current name, because the comparison
      // above just confirmed it.
      paletteGroup.getMyComponentsPages().updateCodeSnippet(_panel.getName(), _panel.getIconUrl(), _panel.getSnippet());
    }
    return true;
    
  }

  /**
   * Scans every item of every section of the group and compares names ignoring case. A null group
   * reports no conflict. The local paletteItem hides the field of the same name.
   */
  private boolean snippetNameInUse(String name )
  {
    if (paletteGroup != null)
    {
      Collection<PaletteSection> paletteSections = paletteGroup.getSections();
      Iterator<PaletteSection> iter = paletteSections.iterator();
      while (iter.hasNext())
      {
        Collection<PaletteItem> paletteItems = iter.next().getItems();
        Iterator<PaletteItem> iter2 = paletteItems.iterator();
        while (iter2.hasNext())
        {
          PaletteItem paletteItem = iter2.next();
          if (paletteItem.getName().equalsIgnoreCase(name))
          {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Holds the name field, the icon URL field with its browse button and preview label, and a
   * standalone editor for the snippet text. Everything is laid out in one GridBagLayout.
   */
  private class CodeSnippetPanel extends JPanel
    implements ActionListener
  {

    JLabel _nameLbl = new JLabel();
    JTextField _nameFld = new JTextField();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel _snippetLbl = new JLabel();
    JScrollPane jScrollPane1 = new JScrollPane();
    final BasicEditorPane _snippetFld = EditorFactory.createStandaloneEditorPane();

    private JLabel _itemImageLbl = new JLabel();
    private JLabel _imageViewLbl = new JLabel();
    private URLTextField _imageFld = new URLTextField();  
    private JButton _browseBtn = new JButton();

    /**
     * Any exception from jbInit is only printed, so the panel can be left partly built.
     */
    public CodeSnippetPanel()
    {
      try {
        jbInit();
      }
      catch(Exception e) {
        e.printStackTrace();
      }
    }

    private void jbInit() throws Exception 
    {
      this.setLayout(gridBagLayout1);

      _snippetFld.setLanguageSupport("temp.jsp");
      ResourceUtils.resLabel(_nameLbl, _nameFld, PaletteArb.getString(PaletteArb.CODE_SNIPPET_NAME));
      ResourceUtils.resLabel(_itemImageLbl, _imageFld, PaletteArb.getString(PaletteArb.CODE_SNIPPET_IMAGE));
      ResourceUtils.resLabel(_snippetLbl, _snippetFld, PaletteArb.getString(PaletteArb.CODE_SNIPPET_SNIPPET));

      ResourceUtils.resButton(_browseBtn, PaletteArb.getString(PaletteArb.CODE_SNIPPET_BROWSE));

      Insets labelInsets = new Insets(0,0,5,0);
      Insets insets = new Insets(0,5,5,0);
      
      // Grid layout: row 1 holds the name, row 2 the image label, the URL field over columns 1–2,
      // browse in column 3 and the preview in column 4. Rows 3–8 hold the snippet editor over
      // columns 1–4. Its weights of 1.0 give it all extra space. Labels have no left inset, while
      // the other components get 5 pixels.
      this.add(_nameLbl, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, labelInsets, 0, 0));
      this.add(_nameFld, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, insets, 0, 0));
      
      this.add(_itemImageLbl, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.WEST, GridBagConstraints.NONE, labelInsets, 0, 0));
      this.add(_imageFld, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, insets, 0, 0));
      this.add(_browseBtn, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.EAST, GridBagConstraints.NONE, insets, 0, 0));
      this.add(_imageViewLbl, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0
              ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
      
      this.add(_snippetLbl, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
              ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, labelInsets, 0, 0));
      jScrollPane1.getViewport().add(_snippetFld, null);
      this.add(jScrollPane1, new GridBagConstraints(1, 3, 4, 6, 1.0, 1.0
		      ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0));
      _browseBtn.addActionListener( this );
      _imageViewLbl.setText("");
    }
 
    public String getName()
    {
      return _nameFld.getText();
    }

    public void setName(String name)
    {
      _nameFld.setText(name);
    }

    public void setSnippet(String s)
    {
      _snippetFld.setText(s);
    }

    public String getSnippet()
    {
      return _snippetFld.getText();
    }

    public JTextField getNameFld()
    {
      return _nameFld;
    }

    public BasicEditorPane getSnippetFld()
    {
      return _snippetFld;
    }
    
    /**
     * A null or empty URL is replaced with a default string from IdeIcons. The preview icon comes
     * from getIconImage, which may return null and so leave the label without an icon.
     */
    public void setIconUrl(String imageURL)
    {
      if((imageURL == null) || (imageURL.length() == 0))
        imageURL = IdeIcons.getString(28);

      _imageFld.setText(imageURL);
      _imageViewLbl.setIcon(getIconImage(imageURL));
    }

    public String getIconUrl()
    {
      return _imageFld.getText();
    }

    /**
     * Reacts only to the browse button. If the chooser is cancelled, the URL field and preview
     * stay unchanged.
     */
    public void actionPerformed(ActionEvent e)
    {
      if (e.getSource() == _browseBtn)
        {
          URL url = showImageDialog();
          if (url != null)
          { 
            _imageFld.setURL(url);
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            // Toolkit.getImage loads lazily and does not return null for an unreadable file, so
            // the image is loaded into an icon: one that is not an image has no width.
            Image image = toolkit.getImage(url);

            if(image != null && new ImageIcon(image).getIconWidth() > 0)
              {
                _imageViewLbl.setText("");
                _imageViewLbl.setIcon(new ImageIcon(image));
              }
            else
            {
              //wasn't a valid image
              _imageViewLbl.setText(PaletteArb.getString(PaletteArb.CODE_SNIPPET_IMAGE_IS_NOT_VALID));
            }
            // The preview label's text or icon may have changed size, so the panel is invalidated
            // and repainted to lay it out again.
            invalidate();
            repaint();
          }
        }
    }
    
    /**
     * The chooser is restricted to the image extensions known to GraphicsUtils. The selected URL
     * is returned only when showOpenDialog returns 0, and null otherwise.
     */
    private URL showImageDialog()
    {
      String imageFiles[] = GraphicsUtils.getImageExtensions();
      URLChooser imageChooser =
        DialogUtil.newURLChooser( URLFactory.newURL(null) );
      imageChooser.setURLFilter( new DefaultURLFilter("Image Files", imageFiles) );
      imageChooser.setSelectionScope( 0 );
      
      int approve = imageChooser.showOpenDialog( 
                                                 Ide.getMainWindow(), 
                                                 PaletteArb.getString(PaletteArb.CODE_SNIPPET_SELECT_IMAGE)
                                                  );
      return ( approve == 0 ) ? 
        imageChooser.getSelectedURL() : null;
    }
    
    /**
     * Resolves the icon string in order. A string containing "!" is turned into a jar URL.
     * Otherwise it is looked up as a classpath resource, and failing that as an existing file
     * path. Any exception along the way yields null.
     */
    private Icon getIconImage(String iconParm)
    {
      Icon icon = null;
      
      if(iconParm == null)
        return null;
      
      try
        {
          URL url = null;
      
          // find out if we're dealing with a jar file
          int index= iconParm.indexOf("!");      
          if (index != -1)
          {
            // Backslashes become slashes so Windows paths form a valid jar URL. For example,
            // C:\a.jar!/x.png becomes jar:file:/C:/a.jar!/x.png, and /a.jar!/x.png
            // jar:file:/a.jar!/x.png.
            iconParm = iconParm.replace('\\', '/');

            if ( iconParm.indexOf("file:") == -1 )
            {
              url = new URL("jar:file:" + (iconParm.startsWith("/") ? "" : "/") + iconParm);
            }
            else
            {
              // A string that already contains "file:" only needs the prefix "jar:". For example,
              // file:/a.jar!/x.png becomes jar:file:/a.jar!/x.png.
              url = new URL("jar:"+iconParm);
            }
          }
          else
          {
            url = getClass().getResource(iconParm);
          }
            
          // if not a relative location, try an absolute form
          if(url == null)
          {
            File file = new File(iconParm);
            if(file.exists())
              url = file.toURL();
          }
            
          if(url != null)
          {
            // convert to an image
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            // Toolkit.getImage does not check the data, so a non-image file still produces an
            // icon, one that has no usable size.
            Image image = toolkit.getImage(url);
            if(image != null)
              icon = new ImageIcon(image);
          }
        } catch(Exception e)
        {
          icon = null;
        }
        
        return icon;
      }

  }
}
