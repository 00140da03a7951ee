/*
 * Reports whether two relations link up: one relation's from matches the other's to, compared
 * case-insensitively in either direction. A null relation always counts as overlapping.
 */
package RenleNor;

final class RelationMatcher {

	public boolean overlaps(Relation a, Relation b) {
		if (a == null || b == null) {
			return true;
		}
		boolean flag1 = StringUtils
				.equalsIgnoreCase(a.getFrom(), b.getTo());
		boolean flag2 = StringUtils
				.equalsIgnoreCase(b.getFrom(), a.getTo());
		return flag1 || flag2;
	}
}
