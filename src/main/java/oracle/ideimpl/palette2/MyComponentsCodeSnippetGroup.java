/*
 * Restricts MyComponentsGroup so that the group is shown only when the context's current view is a
 * code editor. The constructor passes every argument unchanged to the superclass.
 */
package oracle.ideimpl.palette2;

import java.util.List;

import oracle.ide.Context;
import oracle.ide.ceditor.CodeEditor;

/**
 * A group that is visible only when the context's view is a code editor.
 */
public class MyComponentsCodeSnippetGroup extends MyComponentsGroup
{
  public MyComponentsCodeSnippetGroup(String name, String description, String icon, String groupId, String groupEditor,
      String projectConfiguration, List<String> showForTypes, List<String> technologyScopes, String type,
      MyComponentsPages pages)
  {
    super(name, description, icon, groupId, groupEditor, projectConfiguration, showForTypes,
        technologyScopes, type, pages);
  }

  @Override
  public boolean isVisible(Context context)
  {
    // A null context hides the group.
    return context != null ? context.getView() instanceof CodeEditor : false;
  }
}
