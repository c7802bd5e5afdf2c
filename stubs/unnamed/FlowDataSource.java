package unnamed;

import kotlinx.coroutines.flow.Flow;

/**
 * Stand-in for a data source that gives its stored data as a flow of StoredSnapshot values.
 */
public interface FlowDataSource {
    Flow data();
}
