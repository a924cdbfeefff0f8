package it.csi.coopdiag.exceptionmapper.config.jaxbgen;

/**
 * Content interface. Implementations are registered in ObjectFactory under ExceptionMapImpl.
 */
public interface ExceptionMap {
               public String getExceptionMatch();
          public void setExceptionMatch(String arg0);
          public String getMessage();
          public void setMessage(String arg0);
          public MessageMatch[] getMessageMatch();
          /**
           * Indexed access to the messageMatch list, alongside the whole-array getter and setter.
           */
          public MessageMatch getMessageMatch(int index);
          public int getMessageMatchLength();
          public void setMessageMatch(MessageMatch[] arg0);
          public MessageMatch setMessageMatch(int index,MessageMatch arg0);
}
