package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for kotlinx's SharedFlow as its read-only view (FlowDelegate) implements it: a Flow, with no
 * further members here.
 */
public interface SharedEventFlow extends Flow {
}
