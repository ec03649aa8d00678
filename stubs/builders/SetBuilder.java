// Stand-in for kotlin.collections.builders.SetBuilder (buildSet), as Room's generated schema check in
// DelegatingHolder fills it.
package builders;

import java.util.LinkedHashSet;

public class SetBuilder extends LinkedHashSet {
}
