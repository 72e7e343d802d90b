package oracle.ide.palette2;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.ExtensionRegistry;
import oracle.javatools.patterns.Builder;

/**
 * Abstract base class for palette-object builders. This class provides
 * methods that allow configuring the extension-id, icon-url, large-icon-url
 * and ability to associate arbitrary objects with a palette item via a map.
 * Subclass of this class must extend it using simplified self-type
 * idiom, e.g.
 * <pre>
 *    public static class Builder extends AbstractPaletteObjectBuilder&lt;DefaultPaletteItemEx&gt;
 * </pre>
 *
 * @param <T> class of build-product
 */
public abstract class AbstractPaletteObjectBuilder<T> implements Builder<T> {
    final Map<String,Object> data = new HashMap<String, Object>();
    private String extensionId;
    private String iconUrl;
    private Icon icon;
    private String largeIconUrl;
    private Icon largeIcon;

    /**
     * Sets the extension-id for the extension which declared this object.
     * This value, when set, is used to get the class-loader for the
     * extension when converting icon-url string to an icon object.
     * 
     * @param extensionId extension-id
     * @return self 
     */
    public AbstractPaletteObjectBuilder<T> extensionId(String extensionId) {
        this.extensionId = extensionId;
        return this;
    }
    
    /**
     * Sets the icon url for this palette object. If icon-url is
     * specified and <code>icon</code> is <code>null</code>, then
     * the URL string is converted into an icon object at build
     * time.
     *
     * @param iconUrl icon url
     *
     * @return self
     */
    public AbstractPaletteObjectBuilder<T> iconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
        return this;
    }

    /**
     * Returns icon-url for this palette object. Note that if <code>icon(Icon)</code>
     * method is invoked, then the icon-url is ignored for the icon.
     *
     * @return icon-url
     *
     * @see #icon
     */
    public String iconUrl() {
        return this.iconUrl;
    }
    
    /**
     * Returns icon associated with this builder.
     * @return icon
     */
    public Icon icon() {
        return this.icon;
    }
    
    /**
     * Associates an Icon with this palette object. This methods sets
     * icon until build-time, at which time this value is used instead of
     * the icon url set via <code>iconUrl(String)</code> method.
     *
     * @param icon Icon
     *
     * @return self
     */
    public AbstractPaletteObjectBuilder<T> icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    /**
     * Associates a url, with the palette object, which can be converted
     * into a large-icon object. If large-icon-url is set, it will
     * be converted into an icon object at BUILD time, which means
     * <code>largeIcon()</code> will return <code>null</code> until
     * build-time.
     *
     * @param largeIconUrl Large Icon url
     *
     * @return self
     */
    public AbstractPaletteObjectBuilder<T> largeIconUrl(String largeIconUrl) {
        this.largeIconUrl = largeIconUrl;
        return this;
    }

    /**
     * Returns large-icon url or <code>null</code> when url is not set
     *
     * @return large-icon url
     *
     * @see #largeIconUrl(String)
     */
    public String largeIconUrl() {
        return this.largeIconUrl;
    }
    
    /**
     * Returns large icon associated with this builder, will be
     * <code>null</code> until <code>build</code> method is called.
     *
     * @return very large icon
     */
    public Icon largeIcon() {
        return this.largeIcon;
    }

    /**
     * Builds the object beeing built. If icon is set, calling this
     * method does not raise an exception. If <code>icon</code> is
     * not set, an attempt is made to convert <code>iconUrl</code> to
     * an icon object. Callsers using icon-urls should be prepared to check
     * the return value of this object's icon for <code>null</code>.
     *
     * @return object bult by this Builder
     */
    @Override
    public T build() {
        // An explicitly set icon always wins over iconUrl, so the URL is resolved only when no
        // icon was given. Calling build() again after a failed lookup retries the URL.
        if (null == icon) {
            icon = initIcon(iconUrl);
        }
        // The large icon has no explicit setter, so it is always re-derived from largeIconUrl; a
        // null URL leaves it null.
        largeIcon = initIcon(largeIconUrl);
        return doBuild();
    }

    /**
     * Subclass must implement this method to build the actual
     * object.
     */
    abstract protected T doBuild();

    /**
     * Resolution order: absolute URL, then a "!" jar path, then the extension's class loader, then
     * this class's resources, then a local file. The first hit wins. Any failure is logged and
     * yields null, so build() never throws because of an icon.
     */
    private Icon initIcon(String iconUrl) {
        if (iconUrl == null) return null;
        try {
            URL url = null;
            try {
                // A string without a scheme throws here and is deliberately swallowed so the later
                // fallbacks get a chance.
                url = new URL(iconUrl);
            }
            catch (MalformedURLException e) { }
            // Only reached when the string is not a parseable URL, so "file:" has not been tried
            // yet. For example "dir\\palette.jar!/img.gif" becomes
            // "jar:file:dir/palette.jar!/img.gif".
            if (url == null && iconUrl.indexOf("!") != -1) { //            $NON-NLS-1$
                String jarUrl = iconUrl.replace('\\', '/');
                // A malformed result throws past the fallbacks into the outer catch, which logs
                // and returns null.
                url = new URL("jar:" + (jarUrl.indexOf("file:")==-1 ? "file:" : "") + jarUrl);         // $NON-NLS-1$            
            }
            // Resources declared by an extension live in that extension's loader, which may not
            // see this class's loader and vice versa.
            if (url == null && extensionId != null) {
                ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
                ClassLoader loader = registry.getClassLoader(extensionId);
                url = loader.getResource(iconUrl);
            }
            if (url == null) {
                // getClass() is the concrete builder subclass, so relative paths resolve against
                // that subclass's package.
                url = getClass().getResource(iconUrl);
            }
            if (url == null) {
                File file = new File(iconUrl);
                if (file.exists()){
                    url = file.toURI().toURL();
                }
            }
            if (url ==  null) {
                return null;
            }
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Image image = toolkit.getImage(url);
            // getImage loads lazily and does not fail for missing data, so a non-null image does
            // not prove the icon will render.
            if (image == null) {
                return null;
            }
            return new ImageIcon( image);
        }
        catch (Exception ex) { ExtensionRegistry.getExtensionRegistry().getLogger().log(
                Level.WARNING, "Unable to load icon from "+iconUrl, ex); //$NON-NLS-1$
        }
        return null;
    }
    
    /**
     * Associates an arbitrary (key, value) pair with this builder.
     * Calling this method multiple times with the same key will
     * only save the most recglent value associated with the key.
     * Pairs with a <code>null</code> key or value are ignored.
     *
     * @param key Value identifier
     * @param value Value associated with the key
     *
     * @return self
     */
    public AbstractPaletteObjectBuilder<T> data(String key, Object value) {
        // Null keys and values are dropped rather than stored, so a null can never overwrite an
        // earlier value.
        if (key != null && value != null) {
        data.put(key, value);
        }
        return this;
    }
}
