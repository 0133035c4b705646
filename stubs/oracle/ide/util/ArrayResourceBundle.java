/*
 * Stand-in for the host IDE's class of the same name: the host is not to be had here.
 */
package oracle.ide.util;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * A resource bundle over an array: the key of each entry is its index. getContents() is read
 * only when first asked, as a bundle may be created before its class has set its contents.
 */
public abstract class ArrayResourceBundle extends ResourceBundle {
    protected abstract Object[] getContents();

    protected Object handleGetObject(String key) {
        Object[] contents = getContents();
        int index = Integer.parseInt(key);

        return (index >= 0 && index < contents.length) ? contents[index] : null;
    }

    public Enumeration<String> getKeys() {
        Vector<String> keys = new Vector<String>();

        for (int i = 0; i < getContents().length; i++) {
            keys.add(String.valueOf(i));
        }

        return keys.elements();
    }

    public String getStringImpl(int index) {
        return getString(String.valueOf(index));
    }

    public char getCharImpl(int index) {
        return getStringImpl(index).charAt(0);
    }

    public Integer getIntegerImpl(int index) {
        return (Integer)getObject(String.valueOf(index));
    }

    public String formatImpl(int index, Object[] params) {
        return MessageFormat.format(getStringImpl(index), params);
    }

    public String formatImpl(int index, Object param1) {
        return formatImpl(index, new Object[] { param1 });
    }

    public String formatImpl(int index, Object param1, Object param2) {
        return formatImpl(index, new Object[] { param1, param2 });
    }

    public String formatImpl(int index, Object param1, Object param2, Object param3) {
        return formatImpl(index, new Object[] { param1, param2, param3 });
    }
}
