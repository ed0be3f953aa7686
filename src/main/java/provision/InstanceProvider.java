package provision;

import javax.inject.Provider;

public interface InstanceProvider<T> extends Provider<T> {
}
