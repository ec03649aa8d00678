// Stand-in for Room's TableInfo.ForeignKeyWithSequence, under the name DelegatingHolder's schema check uses.
package schema;

public class ForeignKeyWithSequence implements Comparable<ForeignKeyWithSequence> {
    public final String from;
    public final int id;
    public final int sequence;
    public final String to;

    /**
     * Room's constructor orders these as id, sequence, from, to.
     */
    public ForeignKeyWithSequence(String from, int id, int sequence, String to) {
        this.from = from;
        this.id = id;
        this.sequence = sequence;
        this.to = to;
    }

    @Override
    public int compareTo(ForeignKeyWithSequence other) {
        int byId = id - other.id;
        return byId == 0 ? sequence - other.sequence : byId;
    }
}
