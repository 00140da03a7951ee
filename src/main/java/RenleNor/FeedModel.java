/*
 * Package-private holder of a feed's name, which setName sets.
 */
package RenleNor;

class FeedModel {
	String name;

	public void setName(String name) {
		this.name = name;
	}
}
