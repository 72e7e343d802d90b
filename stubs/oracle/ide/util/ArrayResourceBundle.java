// Stand-in for the host IDE framework: a ResourceBundle whose entries are looked up by array index.
package oracle.ide.util;

import java.awt.Image;
import java.net.URL;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Entry i of getContents() is the bundle's value for key String.valueOf(i). Lookups through the
 * *Impl methods fall back to the parent bundle (the less specific locale) like getObject does,
 * and throw MissingResourceException for an index no bundle in the chain has.
 */
public abstract class ArrayResourceBundle extends ResourceBundle {

    protected abstract Object[] getContents();

    @Override
    protected Object handleGetObject(String key) {
        try {
            int index = Integer.parseInt(key);
            Object[] contents = getContents();
            return index >= 0 && index < contents.length ? contents[index] : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Enumeration<String> getKeys() {
        Set<String> keys = new LinkedHashSet<>();
        Object[] contents = getContents();
        for (int i = 0; i < contents.length; i++) {
            if (contents[i] != null) {
                keys.add(String.valueOf(i));
            }
        }
        if (parent != null) {
            keys.addAll(Collections.list(parent.getKeys()));
        }
        return Collections.enumeration(keys);
    }

    public String getStringImpl(int key) {
        return (String) getObject(String.valueOf(key));
    }

    public char getCharImpl(int key) {
        Object value = getObject(String.valueOf(key));
        if (value instanceof Character) {
            return (Character) value;
        }
        String s = value.toString();
        return s.isEmpty() ? '\0' : s.charAt(0);
    }

    public Integer getIntegerImpl(int key) {
        Object value = getObject(String.valueOf(key));
        return value instanceof Integer ? (Integer) value : Integer.valueOf(value.toString().trim());
    }

    public String formatImpl(int key, Object[] args) {
        return MessageFormat.format(getStringImpl(key), args);
    }

    public String formatImpl(int key, Object arg) {
        return formatImpl(key, new Object[] {arg});
    }

    public String formatImpl(int key, Object arg1, Object arg2) {
        return formatImpl(key, new Object[] {arg1, arg2});
    }

    public String formatImpl(int key, Object arg1, Object arg2, Object arg3) {
        return formatImpl(key, new Object[] {arg1, arg2, arg3});
    }

    /** The icon at the classpath path held in entry key, or null when there is no such resource. */
    public Icon getIconImpl(int key) {
        URL url = imageURL(key);
        return url == null ? null : new ImageIcon(url);
    }

    /** The image at the classpath path held in entry key, or null when there is no such resource. */
    public Image getImageImpl(int key) {
        URL url = imageURL(key);
        return url == null ? null : new ImageIcon(url).getImage();
    }

    private URL imageURL(int key) {
        String path = getStringImpl(key);
        return path == null ? null : getClass().getResource(path);
    }
}
