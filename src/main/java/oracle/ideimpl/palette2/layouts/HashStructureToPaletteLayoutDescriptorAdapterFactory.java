/*
 * Adapts a hash structure into a palette layout descriptor. It returns null for a null hash, or
 * for one lacking any of the id, name or impl keys. The descriptor reads id, name and description
 * from the hash on each call, and builds layout instances through a LazyClassAdapter created from
 * the same hash.
 */
package oracle.ideimpl.palette2.layouts;

import javax.swing.Icon;

import oracle.ide.adapters.AdapterFactory;
import oracle.ide.extension.LazyClassAdapter;
import oracle.ide.palette2.layouts.PaletteLayout;
import oracle.ide.palette2.layouts.PaletteLayoutDescriptor;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public class HashStructureToPaletteLayoutDescriptorAdapterFactory 
  implements AdapterFactory<HashStructure, PaletteLayoutDescriptor> 
{
  private static final String ID_ATTR = "id";
  private static final String NAME_ATTR = "name";
  private static final String DESC_ATTR = "description";
  private static final String ICON_ATTR = "icon";
  private static final String IMPL_ATTR = "impl";
  
  public HashStructureToPaletteLayoutDescriptorAdapterFactory()
  {
    super();
  }
  
  @Override
  public PaletteLayoutDescriptor adapt(HashStructure hash)
  {
    if (null == hash)
    {
      return null;
    }
    
    if (false == hash.containsKey(ID_ATTR))
    {
      return null;
    }
    
    if (false == hash.containsKey(NAME_ATTR))
    {
      return null;
    }
    
    if (false == hash.containsKey(IMPL_ATTR))
    {
      return null;
    }
    
    PaletteLayoutDescriptor descriptor = 
      new DeclaredPaletteLayoutDescriptor(hash);
    
    return descriptor;
  }
  
  private static class DeclaredPaletteLayoutDescriptor
    extends HashStructureAdapter
    implements PaletteLayoutDescriptor
  {
    /**
     * Created once per descriptor from the wrapped hash; getLayoutInstance asks it for a
     * PaletteLayout from the class named under the impl key.
     */
    private LazyClassAdapter lazyLoader;

    private DeclaredPaletteLayoutDescriptor(HashStructure hash)
    {
      super(hash);
      this.lazyLoader = LazyClassAdapter.getInstance(hash);
    }

    @Override
    public String id()
    {
      return getHashStructure().getString(ID_ATTR);
    }

    @Override
    public String name()
    {
      return getHashStructure().getString(NAME_ATTR);
    }

    @Override
    public String description()
    {
      // The description key may be absent, since adapt does not require it.
      return getHashStructure().getString(DESC_ATTR);
    }

    @Override
    public Icon icon()
    {
      // No icon is read from the hash, so this always returns null.
      return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public PaletteLayout getLayoutInstance()
    {
      return (PaletteLayout)lazyLoader.createInstance(PaletteLayout.class, IMPL_ATTR);
    }
  }
}
