/*
 * Palette group that stores its optional settings as named data entries. It also keeps the
 * MyComponentsPages object that the snippet dialog uses to append, update and remove items in the
 * group's sections.
 */
package oracle.ideimpl.palette2;

import java.util.List;

import oracle.ide.palette2.DefaultPaletteGroup;
import oracle.ide.palette2.PaletteSection;

/**
 * A class encapsulating the implementation of PaletteGroup contained in 
 * palette modules.
 */
public class MyComponentsGroup extends DefaultPaletteGroup
{
	/**
	 * This is null when the group is built with the no-argument constructor, so
	 * getMyComponentsPages then returns null.
	 */
	private final MyComponentsPages pages;

	public MyComponentsGroup()
	{
		super();
		pages = null;
	}
	
	public MyComponentsGroup(String name, String description, String icon, String groupId, String groupEditor,
			String projectConfiguration, List<String> showForTypes, List<String> technologyScopes,
			String type, MyComponentsPages pages)
	{
		super();

		setName( name );
		setDescription( description );
		setIcon( icon );

		// Only non-null arguments are stored, so an absent setting leaves no data entry under its
		// key.
		if (groupId != null)
			setData("groupId", groupId);
		if (groupEditor != null)
			setData("groupEditor", groupEditor);
		if (projectConfiguration != null)
			setData("projectConfiguration", projectConfiguration);
		if (showForTypes != null)
			setData("showForTypes", showForTypes);
		if (technologyScopes != null)
			setData("technologyScopes", technologyScopes);
		if (type != null)
			setData("type", type);

		this.pages = pages;
	}

	/**
	 * Only delegates to the superclass; removal behaves exactly as in DefaultPaletteGroup.
	 */
	@Override
	public void removeSection(PaletteSection section)
	{
		super.removeSection(section);
	}

        @Override
	public String getDefaultLayout()
	{
		return "list";
	}
	
	MyComponentsPages getMyComponentsPages() { return pages; }
}
