package unnamed;

import java.io.File;

/**
 * Firebase Installations as Firebase Messaging uses it: the file its installation data is cached in,
 * which is deleted when the installation id was already used.
 */
public final class InstallationsClient {
    public final Persistence persistence;

    public InstallationsClient(File dataFile) {
        this.persistence = new Persistence(dataFile);
    }

    public static final class Persistence {
        public final File dataFile;

        public Persistence(File dataFile) {
            this.dataFile = dataFile;
        }

        public File getDataFile() {
            return dataFile;
        }
    }
}
