/*
 * Palette dockable for the components view. It builds a MyComponentsGroupUI using the saved
 * view-state layout, and uses "list" when none is saved. It also serves as its own controller;
 * because that controller reports every action as not handled and not updated, action handling is
 * left to other controllers.
 */
package oracle.ideimpl.palette2;

import oracle.ide.Context;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.layout.ViewId;

public class MyComponentsDockable extends AbstractPaletteDockable implements Controller
{
	/**
	 * @deprecated Use {@link #MyComponentsDockable(ViewId)} instead.
	 */
	@Deprecated
	public MyComponentsDockable(String viewName)
	{
		// Wraps the plain view name in a ViewId under the "PALETTEFACTORY" type.
		this(new ViewId("PALETTEFACTORY", viewName));
	}

	public MyComponentsDockable(ViewId viewId)
	{
		super(viewId);
	}
	
	protected PaletteGroupUI initGroupUI()
	{
		String layout = getViewState();

		if ((null == layout) || (layout.isEmpty()))
			layout = "list";
		
		MyComponentsGroupUI ui = new MyComponentsGroupUI( layout );

		return ui;
	}

        @Override
	public Controller getController()
	{
		return this;
	}

	/* ************************************************
	 *	Controller Interface
	 * ************************************************/

	public boolean handleEvent(IdeAction action, Context context)
	{
		return false;
	}

	public boolean update(IdeAction action, Context context)
	{
		return false;
	}
	
        protected String getDefaultLayout()
	{
		return "list";
	}
}
