/*
 * An abstract list base that marks every subclass as RandomAccess and passes 0 to
 * AbstractListBase.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends AbstractListBase implements RandomAccess {
    public RandomAccessList() {
        super(0);
    }
}
