package com.alberio.component.home.uitls
