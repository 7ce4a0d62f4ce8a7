package unnamed;

import com.google.firebase.abt.component.AbtRegistrar;

public final class AbtComponentFactory
  implements ComponentCreator
{
  public static final AbtComponentFactory INSTANCE = new AbtComponentFactory();
  
  public static ComponentCreator getInstance()
  {
    return INSTANCE;
  }
  
  @Override
  public Object create(DependencyContainer container)
  {
    return AbtRegistrar._lambda$getComponents$0(container);
  }
}
