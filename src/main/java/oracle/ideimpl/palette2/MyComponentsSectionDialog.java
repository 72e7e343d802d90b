/*
 * Modal dialog that asks for a section name, either to add a section to a MyComponents group or,
 * when given a section, to rename it. invoke stores the group and section, shows the dialog and
 * listens for vetoable changes. When JEWTDialog reports a closing event, vetoableChange validates
 * the name and applies the add or rename, and a veto keeps the dialog open. Names are compared
 * against the group's existing sections without regard to case.
 */
package oracle.ideimpl.palette2;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.palette2.PaletteSection;
import oracle.ide.palette2.res.Bundle;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.dialogs.MessageDialog;

public class MyComponentsSectionDialog implements VetoableChangeListener {
    private JEWTDialog _dlg;
    private SectionNamePanel _panel;
    /**
     * Set by invoke and read later by the closing callbacks; a null augSection means the dialog
     * adds a new section instead of renaming one.
     */
    private MyComponentsGroup paletteGroup;
    private PaletteAugmentedSection augSection;
    
    public boolean invoke( MyComponentsGroup group, PaletteAugmentedSection section ) {

        paletteGroup = group;
        augSection = section;
        
        _panel = new SectionNamePanel();

        String caption;
        if ( augSection == null )
            caption = PaletteArb.getString(PaletteArb.SECTION_ADDCAPTION); 
        else {
            caption = PaletteArb.getString(PaletteArb.SECTION_UPDATECAPTION);
            _panel.setName( augSection.getName() );
        }
            
        _dlg = new JEWTDialog(Ide.getMainWindow(), caption, 7);
        _dlg.setContent( _panel );
        _dlg.pack();
        
        // The listener is attached only around runDialog and removed before dispose, so validation
        // applies just to this run of the dialog.
        _dlg.addVetoableChangeListener( this );
        HelpSystem.getHelpSystem().registerTopic((JComponent)_dlg.getContent(), "f1_cpnewsection_html");

        boolean result = _dlg.runDialog();
        
        _dlg.removeVetoableChangeListener( this );
        _dlg.dispose();
        
        return result;
    }

    // ---- Implements VetoableChangeListener
    @Override
    public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException {
        if( JEWTDialog.isDialogClosingEvent(evt) ) {
            boolean canContinue;
        
            if ( augSection == null ) { // Add a new section handling
                canContinue = addSection();
            }
            else {  // Update/Rename new section handling
                canContinue = updateSection();
            }
            
            // Throwing vetoes the close, so the user can correct the name; the error message has
            // already been shown by addSection or updateSection.
            if( canContinue == false ) throw new PropertyVetoException("no", evt);
        }
    }
    
    /**
     * Rejects a blank or whitespace-only name, and a name that any section in the group already
     * uses, regardless of case. Otherwise it creates a Favorites section when the group's name is
     * the localized favorites label, and a code snippet section for every other group, and adds it
     * through MyComponentsPages. The untrimmed text becomes the name, so " Web " is kept with its
     * spaces.
     */
    private boolean addSection () {
        boolean canContinue = true;
        String message = "";
        
        if( _panel.getName().trim().length() == 0 ) {
            message = PaletteArb.getString(PaletteArb.SECTION_NAME_REQUIRED);
            canContinue = false;
            _panel.getNameFld().requestFocus();
        }
        else if(sectionNameInUse(_panel.getName())) {
            message = PaletteArb.format(PaletteArb.SECTION_NAME_EXISTS,_panel.getName());
            canContinue = false;
            _panel.getNameFld().requestFocus();
        }
        
        if( canContinue == false ) {
            MessageDialog.error(_dlg, message, Bundle.get("COMPONENT_PALETTE"), null);
            return false;
        } else {
            MyComponentsPages compPages = paletteGroup.getMyComponentsPages();

            String groupName = paletteGroup.getName();
            String sectionName = _panel.getName();
            if ( groupName.equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES)) ) {
                String sectionId = MyComponentsPages.getIdentifier( MyComponentsPages.SECTION_FAVORITES, sectionName );
                MyComponentsFavoritesSection favSection = new MyComponentsFavoritesSection( _panel.getName(), sectionId );
                compPages.addSection( PaletteArb.MY_COMPONENTS_FAVORITES, favSection, true );
            } else {
                String sectionId = MyComponentsPages.getIdentifier( MyComponentsPages.SECTION_CODESNIPPETS, sectionName );
                MyComponentsCodeSnippetSection snippetSection = new MyComponentsCodeSnippetSection( _panel.getName(), sectionId );
                compPages.addSection( PaletteArb.MY_COMPONENTS_CODESNIPPETS, snippetSection, true );
            }
        }
        
        return true;
    }
    
    /**
     * Rejects a blank name. A name that differs from the current one, ignoring case, must also not
     * be in use. A change of case only, such as "web" to "Web", passes validation, but the rename
     * step skips it, so the section keeps its old name.
     */
    private boolean updateSection () {

        boolean canContinue = true;
        String message = "";
        
        if( _panel.getName().trim().length() == 0 ) {
            message = PaletteArb.getString( PaletteArb.SECTION_NAME_REQUIRED );
            canContinue = false;
            _panel.getNameFld().requestFocus();
        }
        else {
            String panelName = _panel.getName();    
            if( ! augSection.getName().equalsIgnoreCase(panelName) && sectionNameInUse( panelName ) ) {
                String messageFormat = PaletteArb.getString( PaletteArb.SECTION_NAME_EXISTS );
                message = MessageFormat.format( messageFormat, "'" + panelName + "'" );
                canContinue = false;
                _panel.getNameFld().requestFocus();
            }
        }
        
        if( canContinue == false ) {
            MessageDialog.error( _dlg, message, Bundle.get( "COMPONENT_PALETTE" ), null );
            return false;
        } else {
            if ( !augSection.getName().equalsIgnoreCase( _panel.getName() ) ) {
                MyComponentsPages compPages = paletteGroup.getMyComponentsPages();
    
                String groupName = paletteGroup.getName();
                String sectionName = _panel.getName();
                    
                // Favorites is chosen only when the group's name is the localized favorites label;
                // every other group is renamed as code snippets.
                int comp = groupName.equals( PaletteArb.getString( PaletteArb.MY_COMPONENTS_FAVORITES ) ) ? 
                        PaletteArb.MY_COMPONENTS_FAVORITES : PaletteArb.MY_COMPONENTS_CODESNIPPETS;
    
                compPages.renameSection( comp, augSection.getName(), sectionName );
            }
        }
        
        return true;
    }


    /**
     * Null-safe comparison that ignores case: two nulls are equal, null and non-null are not, and
     * "Web" equals "WEB".
     */
    private boolean areEqual( String name1, String name2) { 
        boolean ret = false;

        if ( name1 == null ) {
            if ( name2 == null )
                ret = true;
        } else {
            if ( name2 != null )
                if ( name1.equalsIgnoreCase( name2 ) )
                    ret = true;
        }
        return ret;
    }
    
    /**
     * With no group set, no name counts as in use. All sections are checked, including the one
     * being renamed; updateSection calls this only when the new name differs from the old one,
     * ignoring case.
     */
    private boolean sectionNameInUse(String name) {
        if (paletteGroup != null) {
            Collection<PaletteSection> paletteSections = paletteGroup.getSections();
            for(Iterator i = paletteSections.iterator(); i.hasNext();) {
                PaletteSection section = (PaletteSection) i.next();
                if( areEqual(section.getName(), name) ) {
                    return true;
                }
            }
        }
        return false;
    }   
    
    /**
     * Puts the label on the west and lets the field fill the rest. getName and setName are
     * overridden to read and write the field's text, so they no longer give the Swing component
     * name.
     */
    private class SectionNamePanel extends JPanel implements ActionListener {
        JLabel _nameLbl = new JLabel();
        JTextField _nameFld = new JTextField();
        BorderLayout borderLayout = new BorderLayout(5, 0);
        
        
        public SectionNamePanel() {
            super();
            try
            {
                jbInit();
            }
            catch (Exception e)
            {
                // If jbInit fails, the error is only printed and the panel may be left without its
                // label or field.
                e.printStackTrace();
            }
        }

        private void jbInit() throws Exception {
            setLayout( borderLayout );
            // Leaves 10 pixels above and below the row and none at the sides.
            setBorder( BorderFactory.createEmptyBorder(10, 0, 10, 0) );
            ResourceUtils.resLabel(_nameLbl,_nameFld, PaletteArb.getString(PaletteArb.SECTION_NAME));
            add( _nameLbl, BorderLayout.WEST );
            add( _nameFld, BorderLayout.CENTER );
        }
        
        @Override
        public String getName() {
            return _nameFld.getText();
        }
        
        @Override
        public void setName(String name) {
            _nameFld.setText( name );
        }
        
        public JTextField getNameFld() {
            return _nameFld;
        }
        
        @Override
        public void actionPerformed(ActionEvent e) {
        }   
    }
    

}
