/*
 * Supplies MessageRepository objects to Dagger from a UserRepository provider. The instance method
 * get() and the static provideInstance share one construction path. create wraps a provider in a
 * factory, and newMessageRepository skips providers for callers that already hold a
 * UserRepository.
 */
package anda.travel.driver.data.message;

import anda.travel.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRepository_Factory implements Factory<MessageRepository> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MessageRepository_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MessageRepository get() {
    return provideInstance(userRepositoryProvider);
  }

  public static MessageRepository provideInstance(
      Provider<UserRepository> userRepositoryProvider) {
    // The provider is asked for a UserRepository each time a repository is built, so whether
    // repositories share one depends on how that provider is scoped.
    return new MessageRepository(userRepositoryProvider.get());
  }

  public static MessageRepository_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MessageRepository_Factory(userRepositoryProvider);
  }

  public static MessageRepository newMessageRepository(UserRepository userRepository) {
    return new MessageRepository(userRepository);
  }
}
