/*
 * A successful work result carrying output data, with equality and hashing based on that data.
 */
package unnamed;

import androidx.work.Data;

public final class SuccessResult extends ListenableWorkerResult {
    public final Data outputData;

    public SuccessResult(Data outputData) {
        this.outputData = outputData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match, so other result kinds never compare equal, even with equal data.
        if (obj == null || SuccessResult.class != obj.getClass()) {
            return false;
        }
        return this.outputData.equals(((SuccessResult) obj).outputData);
    }

    @Override
    public final int hashCode() {
        // Mixes in the class name's hash so that other result kinds holding the same data usually
        // hash differently.
        return this.outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
    }

    @Override
    public final String toString() {
        // Produces, for example, "Success {mOutputData=" followed by Data's own toString and a
        // closing brace.
        StringBuilder sb = new StringBuilder("Success {mOutputData=");
        sb.append(this.outputData);
        sb.append('}');
        return sb.toString();
    }
}
