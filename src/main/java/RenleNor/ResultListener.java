/*
 * Callbacks that receive result records, name lists, blobs, counts and flag arrays.
 */
package RenleNor;

public interface ResultListener {
    public void onRecord(String name, int nsType, int type, String path, boolean[] bitmask);
    public void onNames(String[] name, boolean[] flags);
    public void onBlob(byte[] blob, String path, long size, int index);
    public void onCount(int count);
    public void onFlags(int index, boolean[] value);
}
